/*
 * Exposes the employee REST endpoints under /api. Each handler reads the caller's login from the
 * Spring Security context and passes it, with the request data, to EmployeeService. The service
 * does the lookups and the access checks. Read endpoints send both the target login and the
 * caller's login, so the service can allow self-access or admins. The visit endpoint checks
 * ownership itself before the service validates the code. Add, ban and unban carry a ROLE_ADMIN
 * rule in their annotations.
 */
package com.example.nto.controller;

import com.example.nto.model.dto.EmployeeDTO;
import com.example.nto.model.entity.Employee;
import com.example.nto.model.entity.Entry;
import com.example.nto.service.EmployeeService;
import com.example.nto.service.exception.NotAnAdminException;

import java.util.List;
import java.util.Objects;

import lombok.RequiredArgsConstructor;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api")
@RequiredArgsConstructor
public class EmployeeController {

    private final EmployeeService employeeService;

    @GetMapping("/auth")
    public ResponseEntity<?> authEmployee() {
        // The body is null, so a caller gets only the 200 status from this endpoint.
        return new ResponseEntity<>(null, HttpStatus.OK);
    }

    @GetMapping("/entries")
    public List<Entry> getAllEntriesByLogin(@RequestParam String login) {
        // The authenticated name becomes recipientLogin. The service compares it with login and,
        // when they differ, requires the caller's stored role to be ADMIN.
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        String recipientLogin = authentication.getName();
        return employeeService.getAllEntriesByLogin(login, recipientLogin);
    }

    @GetMapping("/info")
    public EmployeeDTO info(@RequestParam final String login) {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        String recipientLogin = authentication.getName();
        return employeeService.getEmployeeDTO(login, recipientLogin);
    }

    @PatchMapping("/open")
    public void open(@RequestBody final Entry entry) {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        // A caller may record a visit for their own login. For any other login, the granted
        // authorities must include ROLE_ADMIN, or NotAnAdminException answers 403. Objects.equals
        // lets a null entry login fall into the admin check instead of throwing.
        if (!Objects.equals(entry.getLogin(), authentication.getName())) {
            boolean isAdmin = authentication.getAuthorities().stream()
                    .anyMatch(authority -> "ROLE_ADMIN".equals(authority.getAuthority()));
            if (!isAdmin) {
                throw new NotAnAdminException();
            }
        }
        employeeService.updateVisit(entry);
    }

    /**
     * The role rule lives only in this annotation, since addEmployee itself checks no role.
     */
    @PreAuthorize("hasAuthority('ROLE_ADMIN')")
    @PostMapping("/add")
    public void add(@RequestBody final Employee employee) {
        employeeService.addEmployee(employee);
    }

    /**
     * Even for an admin caller, the service refuses to ban a target whose role is ADMIN and throws
     * CantBanAnAdminException, which answers 403.
     */
    @PreAuthorize("hasAuthority('ROLE_ADMIN')")
    @PutMapping("/ban")
    public void ban(@RequestParam final String login) {
        employeeService.banEmployee(login);
    }

    @PreAuthorize("hasAuthority('ROLE_ADMIN')")
    @PutMapping("/unban")
    public void unban(@RequestParam final String login) {
        employeeService.unbanEmployee(login);
    }
}
