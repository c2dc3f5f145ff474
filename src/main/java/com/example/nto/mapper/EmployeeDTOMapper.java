/*
 * Copies an Employee entity field by field into the EmployeeDTO returned by the info endpoint. The
 * password is not among the copied fields, so it is not part of that response.
 */
package com.example.nto.mapper;

import com.example.nto.model.dto.EmployeeDTO;
import com.example.nto.model.entity.Employee;

import org.springframework.stereotype.Component;

@Component
public class EmployeeDTOMapper {

    public EmployeeDTO map(final Employee employee) {
        return EmployeeDTO.builder()
                .name(employee.getName())
                .login(employee.getLogin())
                .photo(employee.getPhoto())
                .position(employee.getPosition())
                .lastVisit(employee.getLastVisit())
                .role(employee.getRole())
                .isBanned(employee.getIsBanned())
                .build();
    }
}
